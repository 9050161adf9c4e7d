/*
 * Empty marker interface; unlike the other views here, it does not extend BaseView.
 */
package cn.dramevio.boss.module.main.views;

public interface MainView {
}
