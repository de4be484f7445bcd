/*
 * Holds the data for one mission list cell: its cell type plus the few values that type needs. The
 * private constructor is reached only through the static factories, one per cell type, each
 * filling only its own fields and leaving the rest null or false. The adapter checks getCellType
 * and then reads mission, appPlatform, emptyDescription or subsectionTitle depending on that type.
 * All fields are final, so a row never changes after it is created.
 */
package jp.co.renvelia.card_app.android.views.sp.mission.list;

import missions.MissionItem;

/**
 * Class represents list cell data used to show list of mission data
 */
class MissionListRow {

    private final MissionCellType cellType;
    private final MissionItem mission;
    private final String subsectionTitle;
    private final String emptyDescription;
    private final boolean appPlatform;


    private MissionListRow(MissionCellType cellType, MissionItem mission, String subsectionTitle,
                           String emptyDescription, boolean appPlatform) {
        this.cellType = cellType;
        this.mission = mission;
        this.subsectionTitle = subsectionTitle;
        this.emptyDescription = emptyDescription;
        this.appPlatform = appPlatform;
    }

    /**
     * Cleared rows carry a mission and its platform flag; the adapter shows the flag as an app or
     * web label.
     */
    static MissionListRow clearedItem(MissionItem mission, boolean appPlatform) {
        return new MissionListRow(MissionCellType.MISSION_LIST_CLEARED_ITEM_CELL, mission, null, null, appPlatform);
    }


    /**
     * Only the description is set, so getMission returns null for this row.
     */
    static MissionListRow emptyItem(String emptyDescription) {
        return new MissionListRow(MissionCellType.MISSION_LIST_EMPTY_CELL, null, null, emptyDescription,false);
    }

    static MissionListRow footerItem() {
        return new MissionListRow(MissionCellType.MISSION_LIST_FOOTER, null, null, null,false);
    }

    static MissionListRow headerItem() {
        return new MissionListRow(MissionCellType.MISSION_LIST_HEADER, null, null, null,false);
    }

    /**
     * appPlatform decides whether the activity opens the mission through mission logic or through
     * the BELRIFEN SSO flow.
     */
    static MissionListRow activeItem(MissionItem mission, boolean appPlatform) {
        return new MissionListRow(MissionCellType.MISSION_LIST_ITEM_CELL, mission, null, null, appPlatform);
    }

    static MissionListRow sectionItem() {
        return new MissionListRow(MissionCellType.MISSION_LIST_SECTION, null, null, null,false);
    }

    static MissionListRow subsectionItem(String title) {
        return new MissionListRow(MissionCellType.MISSION_LIST_SUBSECTION, null, title, null,false);
    }

    MissionCellType getCellType() {
        return this.cellType;
    }

    String getEmptyDescription() {
        return this.emptyDescription;
    }

    MissionItem getMission() {
        return this.mission;
    }

    String getSubsectionTitle() {
        return this.subsectionTitle;
    }

    boolean isAppPlatform() {
        return this.appPlatform;
    }
}
