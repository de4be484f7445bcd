package jp.co.renvelia.card_app.android.data.menu;

import java.util.List;

import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.app_menu.MenuItemModel;

/**
 * e-naviメニュー画面情報(memberWebService/getMenuScreenInformation)の応答。
 */
public class MenuData extends CardDataResult {

    private MenuSection banner;
    private MenuSection groupService;
    private MenuSection settings;
    private MenuSection usefulService;

    public MenuData(JsonMap response) {
        parseResponse(response);
        banner = ModelConverter.convertItem(response.getJsonMap("banner"), MenuSection.class);
        groupService = ModelConverter.convertItem(response.getJsonMap("groupService"), MenuSection.class);
        settings = ModelConverter.convertItem(response.getJsonMap("settings"), MenuSection.class);
        usefulService = ModelConverter.convertItem(response.getJsonMap("usefulService"), MenuSection.class);
    }

    /**
     * 通信できなかった場合など、結果コードだけの応答。
     */
    public MenuData(ResultCode resultCode) {
        setResultCode(resultCode);
    }

    public MenuSection getBanner() {
        return banner;
    }

    public MenuSection getGroupService() {
        return groupService;
    }

    public MenuSection getSettings() {
        return settings;
    }

    public MenuSection getUsefulService() {
        return usefulService;
    }

    /**
     * メニューの1区画: 見出しと、一覧・グリッドの項目。
     */
    public static class MenuSection implements ResponseParser {
        private String title;
        private List<MenuItemModel> items;
        private List<MenuItemModel> gridItems;
        private List<MenuItemModel> listItems;

        @Override
        public void parseResponse(JsonMap response) {
            title = response.getString("title");
            items = ModelConverter.convertList(response.getJsonMapList("items"), MenuItemModel.class);
            gridItems = ModelConverter.convertList(response.getJsonMapList("gridItems"), MenuItemModel.class);
            listItems = ModelConverter.convertList(response.getJsonMapList("listItems"), MenuItemModel.class);
        }

        public String getTitle() {
            return title;
        }

        public List<MenuItemModel> getItems() {
            return items;
        }

        public List<MenuItemModel> getGridItems() {
            return gridItems;
        }

        public List<MenuItemModel> getListItems() {
            return listItems;
        }
    }
}
