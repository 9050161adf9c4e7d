/*
 * Contract for views that can be handed an error to show.
 */
package cn.dramevio.boss.common;

public interface BaseView {

    void setError(Throwable e);

}
