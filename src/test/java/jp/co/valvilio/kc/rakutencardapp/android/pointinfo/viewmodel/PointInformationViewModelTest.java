package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.viewmodel;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.List;
import java.util.stream.Collectors;

import app.start.StartApplication;
import errors.ServerResultCodeSet;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.PointData;
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointInfoData;
import pointitem.PointInfoItem;
import pointrepository.PointInfoRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sections the point information screen lists, by what the member holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class PointInformationViewModelTest {
    private static final String USAGE_WITHOUT_CONTENTS = "{\"cardData\":{},\"webMemberIdHash\":\"h\","
            + "\"pointAdvertiseUseOne\":{\"topBanner\":[{\"groupTitle\":\"使い道\",\"contents\":[]}]}}";

    private final PointInformationViewModel viewModel = new PointInformationViewModel(new PointInfoRepository(c -> null),
            new ServerResultCodeSet(), List.of(), (RakutenCardApplication) RuntimeEnvironment.getApplication());

    private String sections(String info, String limitedPoint) {
        PointData header = new Gson().fromJson("{\"limitedPoint\":\"" + limitedPoint + "\"}", PointData.class);
        List<PointInfoItem> items = viewModel.buildItems(new Gson().fromJson(info, PointInfoData.class), header);
        return items.stream().map(i -> i.getServiceType().getClass().getSimpleName()).collect(Collectors.joining(","));
    }

    @Test
    public void theUsageSectionIsLeftOutOnlyWhenItHasNothingToShow() {
        // Always the available points and the balance first; no usage banners and no limited points: no usage section.
        assertEquals("PointInfoPointAvailableType,PointInfoBalanceServiceType", sections(USAGE_WITHOUT_CONTENTS, "0"));
        // Limited points to use keep it, and the guideline button scrolls to it.
        assertEquals("PointInfoPointAvailableType,PointInfoBalanceServiceType,PointInfoUsageServiceType",
                sections(USAGE_WITHOUT_CONTENTS, "300"));
        assertEquals(2, viewModel.getItemCount());
    }
}
