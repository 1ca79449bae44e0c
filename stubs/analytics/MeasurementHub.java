package analytics;

import android.content.Context;

/** Stands in for the measurement SDK's hub: one per process, holding its context. It measures nothing. */
public final class MeasurementHub {

    private static MeasurementHub instance;

    public final MeasurementContext measurementContext = new MeasurementContext();

    private MeasurementHub() {}

    public static synchronized MeasurementHub getInstance(Context context, Object options, Object extra) {
        if (instance == null) {
            instance = new MeasurementHub();
        }
        return instance;
    }

    public static void validate(MeasurementContext context) {
        if (context == null) {
            throw new IllegalStateException("measurement not initialised");
        }
    }
}
