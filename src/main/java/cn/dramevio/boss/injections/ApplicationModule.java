/*
 * Binds the domain's repository and threading interfaces to their app implementations, and
 * supplies the application as the Context. Each provider is singleton-scoped, so a Graph built
 * with this module hands out one instance per binding. The module has to be built with the
 * application, as Graph.Initializer does.
 */
package cn.dramevio.boss.injections;

import android.content.Context;

import cn.dramevio.boss.AndroidApplication;
import cn.dramevio.boss.JobExecutor;
import cn.dramevio.boss.UIThread;
import cn.dramevio.data.module.customer.UseDataRepository;
import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.repository.DataRepository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    private final AndroidApplication application;

    public ApplicationModule(AndroidApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        // The application object itself, which lives as long as the process, unlike an activity
        // context.
        return application;
    }

    @Provides
    @Singleton
    DataRepository provideCustomerRepository(UseDataRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread(UIThread uiThread) {
        return uiThread;
    }
}
