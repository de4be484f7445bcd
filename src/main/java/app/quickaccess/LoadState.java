package app.quickaccess;

/**
 * 加载狀態關係場景
 */
public enum LoadState {
    /**
     * 加载中
     */
    LOADING,

    /**
     * 已加载完
     */
    LOADED,

    /**
     * 加载出错
     */
    ERROR,
}
