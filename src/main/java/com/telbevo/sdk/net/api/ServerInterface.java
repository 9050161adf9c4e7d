/*
 * Endpoint table: each constant holds a path taken from UrlsInfo.getUrlsInfo() when the enum first
 * loads.
 */
package com.telbevo.sdk.net.api;

enum ServerInterface {
    BIND(UrlsInfo.getUrlsInfo().getBind()),
    UNBIND(UrlsInfo.getUrlsInfo().getUnbind()),
    QR_AUTH(UrlsInfo.getUrlsInfo().getQR_auth()),
    QR_CONFIRM(UrlsInfo.getUrlsInfo().getQR_confirm()),
    PULL(UrlsInfo.getUrlsInfo().getPull()),
    GETPUBKEY(UrlsInfo.getUrlsInfo().getGetpubkey()),
    UPDATE_PUSHID(UrlsInfo.getUrlsInfo().getUpdate_pushid()),
    FACE_TRAIN(UrlsInfo.getUrlsInfo().getFace_train()),
    FACE_DELETE(UrlsInfo.getUrlsInfo().getFace_delete()),
    FACE_COMPARE(UrlsInfo.getUrlsInfo().getFace_compare()),
    VOICE_TRAIN(UrlsInfo.getUrlsInfo().getVoice_train()),
    VOICE_DELETE(UrlsInfo.getUrlsInfo().getVoice_delete()),
    QUERY_BALANCE(UrlsInfo.getUrlsInfo().getQueryBalance()),
    UPDATE_BRICK(UrlsInfo.getUrlsInfo().getUpdateBrick());


    private String path;

    ServerInterface(String path) {
        this.path = path;
    }

    /**
     * The path is fixed when the enum loads, but BASE_URL is read on every call, so a base set
     * later through TelbevoInterface.setBaseUrl still applies. A base B and a path P give B
     * followed by P, with no separator added.
     */
    public final String getUrl() {
        return UrlsInfo.BASE_URL + path;
    }
}
