package cn.dramevio.boss.injections;

import cn.dramevio.boss.utils.AnalyzeUtils;
import cn.dramevio.boss.utils.AnalyzeUtilsImpl;
import cn.dramevio.boss.utils.UpdateUtils;
import cn.dramevio.boss.utils.UpdateUtilsImpl;
import cn.dramevio.domain.repository.DataConfig;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ForReleaseModule {
    @Provides
    @Singleton
    public DataConfig provideDataConfig() {
        // The graph holds one config, so baseUrl stays the same for every consumer.
        return new DataConfig() {
            @Override
            public String baseUrl() {
                return "https://mobile-api.example/";
            }
        };
    }

    @Provides
    @Singleton
    AnalyzeUtils provideAnalyzeUtils() {
        return new AnalyzeUtilsImpl();
    }

    @Provides
    @Singleton
    UpdateUtils provideUpdateUtils() {
        return new UpdateUtilsImpl();
    }
}
