package jp.co.renvelia.card_app.android.views.sp.tab_home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.models.card.CardInfo;
import jp.co.renvelia.card_app.android.views.base.BaseFragment;
import jp.co.renvelia.card_app.android.views.common.AuthNavigator;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.UnloginFragment;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;

/**
 * ホームタブ(旧画面)。
 * <p/>
 * ログイン中は選択中のカードを表示し、明細タブへ進む。未ログインの場合は未ログイン画面を表示する。
 */
public class HomeFragment extends BaseFragment
        implements View.OnClickListener, UnloginFragment.UnloginListener {

    private static final String UNLOGIN_FRAGMENT_TAG = "UnloginFragment";

    /** 選択中のカードを表示する */
    private void bindSelectedCard() {
        View view = getView();
        if (view == null) {
            return;
        }
        CardInfo card = getCardLogic().getSelectedCard();
        TextView label = view.findViewById(R.id.home_card_label);
        TextView digit = view.findViewById(R.id.home_card_digit);
        if (card != null) {
            label.setText(card.getCardName());
            digit.setText(String.format(getString(R.string.home_card_no_mask_format), card.getCardDigit()));
        } else {
            label.setText(getCardLogic().getSelectedCardLabel());
            digit.setText(null);
        }
    }

    /** ログイン状態に応じて、カード表示と未ログイン画面を切り替える */
    private void showLoginState(boolean loggedIn) {
        View view = getView();
        if (view == null) {
            return;
        }
        view.findViewById(R.id.home_login_frame).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.unlogin_child_fragment).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
    }

    /** カードが選択された: そのカードの明細タブを開く */
    public void onCardSelected(CardInfo card) {
        getCardLogic().selectCard(card);
        openStatementTab();
    }

    public void onFixedStatusClicked() {
        openStatementTab();
    }

    public void onTempFixedStatusClicked() {
        openStatementTab();
    }

    private void openStatementTab() {
        ((HomeTabSpActivity) getHostActivity()).selectPage(AppScreen.ENAVIMEISAI);
    }

    @Override
    public void onClick(View v) {
        handleHeaderClick(v.getId(), this);
        if (v.getId() == R.id.open_statement) {
            openStatementTab();
        }
    }

    @Override
    public void onLoginClicked() {
        openActivity(LoginSpActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTabHeader(R.string.home_tab_label, new RelativeLayout(getActivity()));
        setPendingCallback(AppScreen.HOME_SCREEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_tab_sp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.unlogin_child_fragment, new UnloginFragment(), UNLOGIN_FRAGMENT_TAG)
                .commit();
        view.findViewById(R.id.open_statement).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setHeaderClickListener(this);
        boolean loggedIn = getAuthLogic().isLoggedIn();
        showLoginState(loggedIn);
        if (loggedIn) {
            bindSelectedCard();
            // ログインがカードの選択を求めた(複数カードで未選択)場合は、AuthNavigator がカード選択を開く
            // (画面遷移の連打防止 500ms はログイン画面からこの画面への遷移も数えるため、解除してから渡す)
            if (getAuthLogic().isLoginRequired()) {
                getHostActivity().resetTimer();
                AuthNavigator.handleLoginResult(getHostActivity(), getRakutenApplication(), ServiceErrorResult.createSuccess(),
                        AuthNavigator.createLoginCallback(getHostActivity()));
            }
        }
    }
}
