/*
 * Integer identifiers for layout resources: camera, face, verification and voice screens, a face
 * alert dialog, a loading view and a title bar.
 */
package cn.dramevio.data;

public final class R$layout {
    public static final int telbevo_activity_camera = 2130968709;
    public static final int telbevo_activity_face = 2130968710;
    public static final int telbevo_activity_vertify = 2130968711;
    public static final int telbevo_activity_voice = 2130968712;
    public static final int telbevo_face_alter_dialog = 2130968713;
    public static final int telbevo_loading_layout = 2130968714;
    public static final int telbevo_title_bar = 2130968715;
}
