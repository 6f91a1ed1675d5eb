package app.reader.novel.ui.sensor;

/** Stand-in for the reader's orientation sensor watch; it is on while the orientation is locked (mode 3). */
public class OrientationSensorHelper extends ScreenRotationHelper {
    private static final OrientationSensorHelper INSTANCE = new OrientationSensorHelper();

    public static OrientationSensorHelper getInstance() {
        return INSTANCE;
    }

    public boolean isRegistered() {
        return mode == 3;
    }
}
