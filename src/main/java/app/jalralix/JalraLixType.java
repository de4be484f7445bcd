/*
 * Three constants, each holding a fixed resource path string that getPath returns unchanged.
 */
package app.jalralix;

public enum JalraLixType {
    POINT_1_99("/home/point-modal/point-modal-1-99.txt"),
    POINT_100_999("/home/point-modal/point-modal-100-999.txt"),
    POINT_OVER_1000("/home/point-modal/point-modal-over-1000.txt");

    private final String path;

    JalraLixType(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }
}
