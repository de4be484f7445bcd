/*
 * Cell kinds for the mission list; the adapter passes each ordinal as a RecyclerView view type and
 * decodes it back.
 */
package jp.co.renvelia.card_app.android.views.sp.mission.list;

/**
 * Enum describing mission list cell types.
 */
enum MissionCellType {
    MISSION_LIST_HEADER,
    MISSION_LIST_SECTION,
    MISSION_LIST_SUBSECTION,
    MISSION_LIST_ITEM_CELL,
    MISSION_LIST_CLEARED_ITEM_CELL,
    MISSION_LIST_EMPTY_CELL,
    MISSION_LIST_FOOTER
}
