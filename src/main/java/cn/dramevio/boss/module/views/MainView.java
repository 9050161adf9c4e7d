/*
 * Empty interface; unlike the other views here, it does not extend BaseView.
 */
package cn.dramevio.boss.module.views;

public interface MainView {
}
