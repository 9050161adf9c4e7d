/*
 * Integer identifiers that code passes to lookups such as findViewById or message handling. Most
 * name views in the camera, face, verification, voice and dialog screens: title and content
 * containers, text fields, buttons, a progress bar, a preview and a viewfinder. The rest are named
 * for scan and camera actions rather than views. Each name maps to its own distinct id, and
 * lookups must use the constant rather than the literal number.
 */
package cn.dramevio.data;

public final class R$id {
    public static final int app_logo = 2131689858;
    /**
     * The ids from auto_focus to return_scan_result are named for actions such as focusing,
     * decoding, encoding, quitting and restarting the preview, not for views.
     */
    public static final int auto_focus = 2131689476;
    public static final int btn_cancel = 2131689880;
    public static final int btn_ok = 2131689881;
    public static final int checkeight_text = 2131689872;
    public static final int checkhandle_loading = 2131689869;
    public static final int checknum_layout = 2131689870;
    public static final int checkvoice_number = 2131689871;
    public static final int content = 2131689553;
    public static final int decode = 2131689477;
    public static final int decode_failed = 2131689478;
    public static final int decode_succeeded = 2131689479;
    public static final int encode_failed = 2131689480;
    public static final int encode_succeeded = 2131689481;
    public static final int include1 = 2131689868;
    public static final int iv_image = 2131689876;
    public static final int launch_product_query = 2131689484;
    public static final int ll_content = 2131689860;
    public static final int ll_ip = 2131689864;
    public static final int ll_title = 2131689678;
    public static final int ll_username = 2131689862;
    public static final int preview_face = 2131689856;
    public static final int preview_view = 2131689852;
    public static final int progressBar1 = 2131689882;
    public static final int quit = 2131689496;
    public static final int restart_preview = 2131689498;
    public static final int return_scan_result = 2131689499;
    public static final int speak_layout = 2131689874;
    public static final int tv_alter_content = 2131689879;
    public static final int tv_alter_title = 2131689878;
    public static final int tv_appname = 2131689859;
    public static final int tv_description = 2131689861;
    public static final int tv_invisible = 2131689873;
    public static final int tv_ip = 2131689865;
    /**
     * The tv_ ids name text views across the QR, user, IP, verification and voice screens;
     * tv_speak is listed after tv_voice but is otherwise a normal entry.
     */
    public static final int tv_qr_cancel = 2131689854;
    public static final int tv_tip = 2131689855;
    public static final int tv_title = 2131689685;
    public static final int tv_username = 2131689863;
    public static final int tv_vertify = 2131689866;
    public static final int tv_vertify_refuse = 2131689867;
    public static final int tv_voice = 2131689877;
    public static final int tv_speak = 2131689875;
    public static final int view_mask = 2131689857;
    public static final int viewfinder_view = 2131689853;
}
