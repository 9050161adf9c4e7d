/*
 * Wires the app's object graph: initialize builds a chain of providers from the builder's two
 * modules, and the accessors and inject read from those providers. Every provider field is a
 * ScopedProvider, which caches the first object it returns, so each accessor yields one shared
 * instance per graph. Instances are made only when an accessor or inject first calls get, not in
 * initialize. A graph is obtained through builder(), whose build checks the modules before the
 * package-private constructor runs initialize once.
 */
package cn.dramevio.boss.injections;

import android.content.Context;

import cn.dramevio.boss.AndroidApplication;
import cn.dramevio.boss.AndroidApplication_MembersInjector;
import cn.dramevio.boss.JobExecutor;
import cn.dramevio.boss.JobExecutor_Factory;
import cn.dramevio.boss.UIThread;
import cn.dramevio.boss.UIThread_Factory;
import cn.dramevio.boss.utils.AnalyzeUtils;
import cn.dramevio.boss.utils.UpdateUtils;
import cn.dramevio.data.module.customer.UseDataRepository;
import cn.dramevio.data.module.customer.UseDataRepository_Factory;
import cn.dramevio.data.module.user.datasource.UserDataStoreFactory;
import cn.dramevio.data.module.user.datasource.UserDataStoreFactory_Factory;
import cn.dramevio.data.module.user.entity.UserDataMapper;
import cn.dramevio.data.module.user.entity.UserDataMapper_Factory;
import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.repository.DataConfig;
import cn.dramevio.domain.repository.DataRepository;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGraph implements Graph {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<DataConfig> provideDataConfigProvider;

  private MembersInjector<AndroidApplication> androidApplicationMembersInjector;

  private Provider<AnalyzeUtils> provideAnalyzeUtilsProvider;

  private Provider<UpdateUtils> provideUpdateUtilsProvider;

  private Provider<UserDataStoreFactory> userDataStoreFactoryProvider;

  private Provider<UserDataMapper> userDataMapperProvider;

  private Provider<UseDataRepository> useDataRepositoryProvider;

  private Provider<DataRepository> provideCustomerRepositoryProvider;

  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<UIThread> uIThreadProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  DaggerGraph(DaggerGraph$Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static DaggerGraph$Builder builder() {  
    return new DaggerGraph$Builder();
  }

  private void initialize(final DaggerGraph$Builder builder) {  
    // The analyze and update utility providers are assigned first because the application members
    // injector built next takes both of them.
    this.provideAnalyzeUtilsProvider = ScopedProvider.create(ForReleaseModule_ProvideAnalyzeUtilsFactory.create(builder.forReleaseModule));
    this.provideUpdateUtilsProvider = ScopedProvider.create(ForReleaseModule_ProvideUpdateUtilsFactory.create(builder.forReleaseModule));
    // inject uses this injector to apply the two utility providers to an existing
    // AndroidApplication; MembersInjectors.noOp() contributes no injection of its own.
    this.androidApplicationMembersInjector = AndroidApplication_MembersInjector.create(MembersInjectors.noOp(), provideAnalyzeUtilsProvider, provideUpdateUtilsProvider);
    // The data config and the application context each feed both the user data store factory and
    // the repository, so one scoped instance of each is shared by both.
    this.provideDataConfigProvider = ScopedProvider.create(ForReleaseModule_ProvideDataConfigFactory.create(builder.forReleaseModule));
    this.provideApplicationContextProvider = ScopedProvider.create(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    this.userDataStoreFactoryProvider = ScopedProvider.create(UserDataStoreFactory_Factory.create(provideApplicationContextProvider, provideDataConfigProvider));
    this.userDataMapperProvider = ScopedProvider.create(UserDataMapper_Factory.create());
    // Order matters here: every provider passed in must already be assigned above, or its field
    // would still be null when captured by the factory.
    this.useDataRepositoryProvider = ScopedProvider.create(UseDataRepository_Factory.create(provideApplicationContextProvider, userDataStoreFactoryProvider, userDataMapperProvider, provideDataConfigProvider));
    // The DataRepository the graph exposes is what the application module makes from the single
    // UseDataRepository; scoping this result too means dataRepository() returns the same object on
    // every call.
    this.provideCustomerRepositoryProvider = ScopedProvider.create(ApplicationModule_ProvideCustomerRepositoryFactory.create(builder.applicationModule, useDataRepositoryProvider));
    this.jobExecutorProvider = ScopedProvider.create(JobExecutor_Factory.create());
    // The thread executor and post-execution thread follow the same pattern: a scoped concrete
    // instance is handed to an application module method, whose result is scoped again.
    this.provideThreadExecutorProvider = ScopedProvider.create(ApplicationModule_ProvideThreadExecutorFactory.create(builder.applicationModule, jobExecutorProvider));
    this.uIThreadProvider = ScopedProvider.create(UIThread_Factory.create());
    this.providePostExecutionThreadProvider = ScopedProvider.create(ApplicationModule_ProvidePostExecutionThreadFactory.create(builder.applicationModule, uIThreadProvider));
  }

  @Override
  public DataConfig dataConfig() {  
    // The first call creates the config, and any later call returns that same cached object.
    return provideDataConfigProvider.get();
  }

  @Override
  public DataRepository dataRepository() {  
    return provideCustomerRepositoryProvider.get();
  }

  @Override
  public void inject(AndroidApplication application) {  
    // Sets members on an application object that already exists rather than creating one.
    androidApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public PostExecutionThread postExecutionThread() {  
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {  
    return provideThreadExecutorProvider.get();
  }

  static class AccessConstructorTag {
  }
}
