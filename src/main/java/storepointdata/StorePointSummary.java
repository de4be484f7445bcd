package storepointdata;

import storepointtext.ButtonText;
import storepointtext.ExplainText;
import storepointtext.ShopLogoText;
import storepointtext.TitleText;

/**
 * 店舗ポイント画面に表示するテキストの一式。読み込んでいないものは null.
 */
public class StorePointSummary {

    private TitleText titleText;
    private ShopLogoText shopLogoText;
    private ButtonText buttonText;
    private ExplainText explainText;

    public TitleText getTitleText() {
        return titleText;
    }

    public void setTitleText(TitleText titleText) {
        this.titleText = titleText;
    }

    public ShopLogoText getShopLogoText() {
        return shopLogoText;
    }

    public void setShopLogoText(ShopLogoText shopLogoText) {
        this.shopLogoText = shopLogoText;
    }

    public ButtonText getButtonText() {
        return buttonText;
    }

    public void setButtonText(ButtonText buttonText) {
        this.buttonText = buttonText;
    }

    public ExplainText getExplainText() {
        return explainText;
    }

    public void setExplainText(ExplainText explainText) {
        this.explainText = explainText;
    }
}
