package cn.dramevio.boss;

import dagger.internal.Factory;

/**
 * Single-element enum used as a stateless singleton; every get() builds a new JobExecutor.
 */
public enum JobExecutor_Factory implements Factory<JobExecutor> {
  INSTANCE;

  @Override
  public JobExecutor get() {
    return new JobExecutor();
  }

  public static Factory<JobExecutor> create() {
    return INSTANCE;
  }
}
