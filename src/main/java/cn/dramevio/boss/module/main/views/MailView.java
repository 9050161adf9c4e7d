package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;

import org.json.JSONObject;

/**
 * One mail as the server sends it (MailRead/info); the view reads the fields it shows.
 */
public interface MailView extends BaseView {
    void setData(JSONObject data);

    /**
     * An attachment of the mail: its file name and the address it downloads from.
     */
    class Attchment {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
