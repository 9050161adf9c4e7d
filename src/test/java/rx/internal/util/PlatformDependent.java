/*
 * Test-only replacement of rxjava 1.0.14's rx.internal.util.PlatformDependent, which the test
 * class path puts before the rxjava jar. rx asks the system class loader for
 * android.os.Build$VERSION; under Robolectric that loader holds the plain android-all jar, whose
 * Build can't initialise outside Robolectric's sandbox, and rx doesn't catch the Error that this
 * gives. This copy asks the class loader that loaded rx itself, Robolectric's sandbox, so rx sees
 * the Android version that the tests run on, as it would on a device.
 */
package rx.internal.util;

public final class PlatformDependent {
    public static final int ANDROID_API_VERSION_IS_NOT_ANDROID = 0;

    private static final int ANDROID_API_VERSION = resolveAndroidApiVersion();

    private static final boolean IS_ANDROID = ANDROID_API_VERSION != ANDROID_API_VERSION_IS_NOT_ANDROID;

    public static boolean isAndroid() {
        return IS_ANDROID;
    }

    public static int getAndroidApiVersion() {
        return ANDROID_API_VERSION;
    }

    private static int resolveAndroidApiVersion() {
        try {
            return (Integer) Class.forName("android.os.Build$VERSION", true, PlatformDependent.class.getClassLoader())
                    .getField("SDK_INT").get(null);
        } catch (Exception e) {
            return ANDROID_API_VERSION_IS_NOT_ANDROID;
        }
    }

    static ClassLoader getSystemClassLoader() {
        return ClassLoader.getSystemClassLoader();
    }
}
