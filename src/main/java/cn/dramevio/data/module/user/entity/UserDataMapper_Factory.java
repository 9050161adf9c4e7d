/*
 * Its single enum instance builds a new UserDataMapper on every get() call.
 */
package cn.dramevio.data.module.user.entity;

import dagger.internal.Factory;

public enum UserDataMapper_Factory implements Factory<UserDataMapper> {
  INSTANCE;

  @Override
  public UserDataMapper get() {
    return new UserDataMapper();
  }

  public static Factory<UserDataMapper> create() {
    return INSTANCE;
  }
}
