/*
 * Supplies a ConceptRepository by taking a ConceptRemoteSource from its provider and passing it to
 * RepositoryModule.providesConceptRepository. get() passes the stored module and provider to the
 * static provideInstance. proxyProvidesConceptRepository then checks the result for null and
 * throws a NullPointerException with the fixed message if the module returns none.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.data.concept.ConceptRepository;
import com.midenix.driver_android.drivernew.network.remote.concept.ConceptRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesConceptRepositoryFactory implements Factory<ConceptRepository> {
  private final RepositoryModule module;

  private final Provider<ConceptRemoteSource> conceptRemoteSourceProvider;

  public RepositoryModule_ProvidesConceptRepositoryFactory(RepositoryModule module,
      Provider<ConceptRemoteSource> conceptRemoteSourceProvider) {
    this.module = module;
    this.conceptRemoteSourceProvider = conceptRemoteSourceProvider;
  }

  @Override
  public ConceptRepository get() {
    return provideInstance(module, conceptRemoteSourceProvider);
  }

  public static ConceptRepository provideInstance(RepositoryModule module,
      Provider<ConceptRemoteSource> conceptRemoteSourceProvider) {
    // Each call builds a fresh ConceptRepository; only the remote source's own binding decides
    // whether that part is shared.
    return proxyProvidesConceptRepository(module, conceptRemoteSourceProvider.get());
  }

  public static RepositoryModule_ProvidesConceptRepositoryFactory create(RepositoryModule module,
      Provider<ConceptRemoteSource> conceptRemoteSourceProvider) {
    return new RepositoryModule_ProvidesConceptRepositoryFactory(module, conceptRemoteSourceProvider);
  }

  public static ConceptRepository proxyProvidesConceptRepository(RepositoryModule instance,
      ConceptRemoteSource conceptRemoteSource) {
    return Preconditions.checkNotNull(instance.providesConceptRepository(conceptRemoteSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
