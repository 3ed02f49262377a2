/*
 * Groups use-case objects into per-feature bundles on top of repositories that RepositoryModule's
 * providers build. Nothing here is scoped, so each injection of a bundle asks RepositoryModule for
 * a fresh repository and wraps new use cases around it.
 */
package com.zenvirio.trucktax.eld.plus.framework.di

import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.CoDriverRepository
import com.zenvirio.trucktax.eld.plus.modules.codriver.usecase.AddCoDriver
import com.zenvirio.trucktax.eld.plus.modules.codriver.usecase.CoDriverUseCases
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.LoadSheetRepository
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.usecase.AddLoadSheet
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.usecase.GetLoadSheet
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.usecase.LoadSheetUseCases
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.TractorTrailerRepository
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.usecase.AddTractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.usecase.TractorTrailerUseCases

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class UseCasesModule {

    /**
     * Both use cases receive the same repository argument, so adding and reading within one
     * LoadSheetUseCases bundle go through a single repository object, while a second bundle gets a
     * different one.
     */
    @Provides
    fun getLoadSheetUseCases(repository: LoadSheetRepository): LoadSheetUseCases {
        return LoadSheetUseCases(
            addLoadSheet = AddLoadSheet(repository),
            getLoadSheet = GetLoadSheet(repository)
        )
    }


    /**
     * The co-driver bundle holds only the add use case, built on the repository from
     * provideCoDriverRepository.
     */
    @Provides
    fun getCoDriverUseCases(repository: CoDriverRepository): CoDriverUseCases {
        return CoDriverUseCases(
            addCoDriver = AddCoDriver(repository)
        )
    }

    /**
     * Although named for fleet, this method builds TractorTrailerUseCases around the repository
     * that provideFleetRepository returns.
     */
    @Provides
    fun getFleetUseCases(repository: TractorTrailerRepository): TractorTrailerUseCases {
        return TractorTrailerUseCases(addTractorTrailer = AddTractorTrailer(repository))
    }
}
