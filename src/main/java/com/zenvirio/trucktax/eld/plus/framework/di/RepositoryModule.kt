/*
 * Creates each feature repository by hand from a Room-named data source and, for seven of the ten
 * features, a task scheduler, all built on the application context. None of these providers is
 * scoped, so Hilt calls the provider again for every injection point, and each consumer gets its
 * own repository with its own data source and scheduler. Any state that consumers must share
 * therefore has to live in what those objects reach, not in the repository instances. The concrete
 * classes are chosen only here, so swapping storage or scheduling for one feature means changing
 * just its provider. The driver, state and shared-preference repositories take a data source
 * alone.
 */
package com.zenvirio.trucktax.eld.plus.framework.di

import android.content.Context

import com.zenvirio.trucktax.eld.plus.framework.repository.SharedPreferenceRepository
import com.zenvirio.trucktax.eld.plus.framework.repository.SharedPreferencesDataSource
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.CoDriverDataSource
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.CoDriverRepository
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.DriverDataSource
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.DriverRepository
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.RoomCoDriverDataSource
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.RoomDriverDataSource
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.ScheduleCoDriver
import com.zenvirio.trucktax.eld.plus.modules.codriver.workmanager.CoDriverTaskScheduler
import com.zenvirio.trucktax.eld.plus.modules.extraevents.datasource.DriverEventDataSource
import com.zenvirio.trucktax.eld.plus.modules.extraevents.datasource.FuelEventDataSource
import com.zenvirio.trucktax.eld.plus.modules.extraevents.datasource.RoomDriverEventDataSource
import com.zenvirio.trucktax.eld.plus.modules.extraevents.datasource.RoomFuelEventDataSource
import com.zenvirio.trucktax.eld.plus.modules.extraevents.repository.DriverDataRepository
import com.zenvirio.trucktax.eld.plus.modules.extraevents.repository.FuelDataRepository
import com.zenvirio.trucktax.eld.plus.modules.extraevents.repository.ScheduleDriverDataEvent
import com.zenvirio.trucktax.eld.plus.modules.extraevents.repository.ScheduleFuelEvent
import com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager.DriverDataTaskScheduler
import com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager.FuelDataTaskScheduler
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.LoadSheetDataSource
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.LoadSheetRepository
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.RoomLoadSheetDataSource
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.ScheduleLoadSheet
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.workmanager.LoadSheetTaskScheduler
import com.zenvirio.trucktax.eld.plus.modules.proactive.repository.ProActiveDataSource
import com.zenvirio.trucktax.eld.plus.modules.proactive.repository.ProActiveRepository
import com.zenvirio.trucktax.eld.plus.modules.proactive.repository.RoomProactiveDataSource
import com.zenvirio.trucktax.eld.plus.modules.proactive.repository.ScheduleProactiveViolation
import com.zenvirio.trucktax.eld.plus.modules.proactive.workmanager.ProactiveViolationTaskScheduler
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.RoomStatesDataSource
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.RoomTractorTrailerDataSource
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.ScheduleTractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.StateDataSource
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.StateRepository
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.TractorTrailerDataSource
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.TractorTrailerRepository
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.RoomSelectTractorTrailerDataSource
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.ScheduleSelectedTractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.SelectTractorTrailerDataSource
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.SelectedTractorTrailerRepository
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.workmanager.SelectTractorTrailerTaskScheduler
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.workmanager.TractorTrailerTaskScheduler

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class RepositoryModule {

    /**
     * Both the data source and the scheduler get the application context, so a repository held by
     * a long-lived consumer keeps no activity alive.
     */
    @Provides
    fun provideLoadSheetRepository(@ApplicationContext appContext: Context): LoadSheetRepository {
        // The local is typed as LoadSheetDataSource, so the repository depends on that type and
        // not on the Room class; the other typed locals below follow the same pattern.
        val dataSource: LoadSheetDataSource = RoomLoadSheetDataSource(appContext)
        val scheduledTask: ScheduleLoadSheet = LoadSheetTaskScheduler(appContext)
        // The argument order is storage first and scheduler second, and every two-argument
        // repository in this module uses that same order.
        return LoadSheetRepository(dataSource,scheduledTask)
    }

    /**
     * Because this provider is unscoped, two classes that inject CoDriverRepository get two
     * repositories, each with its own RoomCoDriverDataSource and CoDriverTaskScheduler.
     */
    @Provides
    fun provideCoDriverRepository(@ApplicationContext appContext: Context): CoDriverRepository {
        val dataSource: CoDriverDataSource = RoomCoDriverDataSource(appContext)
        val scheduledTask: ScheduleCoDriver = CoDriverTaskScheduler(appContext)
        return CoDriverRepository(dataSource,scheduledTask)
    }

    @Provides
    fun provideProactiveRepository(@ApplicationContext appContext: Context): ProActiveRepository {
        val dataSource: ProActiveDataSource = RoomProactiveDataSource(appContext)
        val scheduledTask: ScheduleProactiveViolation = ProactiveViolationTaskScheduler(appContext)
        return ProActiveRepository(dataSource,scheduledTask)
    }

    /**
     * The driver repository takes no scheduler, so only storage is wired. It is built separately
     * from CoDriverRepository and shares no instance with it.
     */
    @Provides
    fun provideDriverRepository(@ApplicationContext appContext: Context): DriverRepository {
        val dataSource: DriverDataSource = RoomDriverDataSource(appContext)
        return DriverRepository(dataSource)
    }

    /**
     * The state repository also takes storage only; each injection opens a new
     * RoomStatesDataSource on the application context.
     */
    @Provides
    fun provideStateRepository(@ApplicationContext appContext: Context): StateRepository {
        val dataSource: StateDataSource = RoomStatesDataSource(appContext)
        return StateRepository(dataSource)
    }


    /**
     * The selected tractor-trailer repository and the fleet repository below build independent
     * objects, and nothing in this module links one to the other.
     */
    @Provides
    fun provideSelectTractorTrailerRepository(@ApplicationContext appContext: Context): SelectedTractorTrailerRepository {
        val dataSource: SelectTractorTrailerDataSource = RoomSelectTractorTrailerDataSource(appContext)
        val scheduledTask: ScheduleSelectedTractorTrailer = SelectTractorTrailerTaskScheduler(appContext)
        return SelectedTractorTrailerRepository(dataSource,scheduledTask)
    }

    /**
     * The method is named for fleet but returns TractorTrailerRepository. UseCasesModule's fleet
     * bundle receives its repository from this provider.
     */
    @Provides
    fun provideFleetRepository(@ApplicationContext appContext: Context): TractorTrailerRepository {
        val dataSource: TractorTrailerDataSource = RoomTractorTrailerDataSource(appContext)
        val scheduledTask: ScheduleTractorTrailer = TractorTrailerTaskScheduler(appContext)
        return TractorTrailerRepository(dataSource,scheduledTask)
    }

    /**
     * Here the type is inferred from the constructor, unlike the explicitly typed locals
     * elsewhere. This repository needs only the context-backed data source and no scheduler.
     */
    @Provides
    fun provideSharedPreferencesRepository(@ApplicationContext appContext: Context): SharedPreferenceRepository {
        val dataSource = SharedPreferencesDataSource(appContext)
        return SharedPreferenceRepository(dataSource)
    }

    /**
     * The fuel event repository pairs its own Room-named data source with a fuel-specific
     * scheduler, following the same storage-then-scheduler order.
     */
    @Provides
    fun provideFuelDataRepository(@ApplicationContext appContext: Context): FuelDataRepository {
        val dataSource: FuelEventDataSource = RoomFuelEventDataSource(appContext)
        val scheduledTask: ScheduleFuelEvent = FuelDataTaskScheduler(appContext)
        return FuelDataRepository(dataSource,scheduledTask)
    }

    /**
     * The driver-data event repository uses a separate data source and scheduler from the fuel
     * provider above, so the two event types share no objects created here.
     */
    @Provides
    fun provideDriverDataRepository(@ApplicationContext appContext: Context): DriverDataRepository {
        val dataSource: DriverEventDataSource = RoomDriverEventDataSource(appContext)
        val scheduledTask: ScheduleDriverDataEvent = DriverDataTaskScheduler(appContext)
        return DriverDataRepository(dataSource,scheduledTask)
    }

}
