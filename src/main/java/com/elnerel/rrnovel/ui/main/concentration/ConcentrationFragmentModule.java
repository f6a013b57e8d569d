/*
 * Declares the injector interface and its abstract builder for BookConcentrationFragment; the
 * outer class has no members of its own.
 */
package com.elnerel.rrnovel.ui.main.concentration;

import dagger.android.AndroidInjector;

public abstract class ConcentrationFragmentModule {

  public interface ConcentrationFragmentSubcomponentFactory extends AndroidInjector<BookConcentrationFragment> {
    abstract class Builder extends AndroidInjector.Builder<BookConcentrationFragment> {
    }
  }
}
