/*
 * Callback a screen gets when a security-information request succeeds, carrying the SecureInfo
 * result.
 */
package cn.dramevio.boss.module.more.views;

import cn.dramevio.boss.common.BaseView;
import cn.dramevio.boss.module.more.entity.SecureInfo;

public interface SecureCheckView extends BaseView {
    /**
     * 简介：请求成功
     */
    void success(SecureInfo secureInfo);
}
