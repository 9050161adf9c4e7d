/*
 * Extends DefaultResponse with a typed data payload wrapping the subordinate list, plus a
 * timestamp. Both fields start null and are filled only through their setters.
 */
package cn.dramevio.data.module.user.response;

import cn.dramevio.data.response.DefaultResponse;

import java.util.Date;

public class SubordinateResponse extends DefaultResponse {

    protected SubordinateResponse$Entity data;

    protected Date now;

    public SubordinateResponse$Entity getData() {
        return data;
    }

    public Date getNow() {
        return now;
    }

    public void setData(SubordinateResponse$Entity data) {
        this.data = data;
    }

    public void setNow(Date now) {
        this.now = now;
    }
}
