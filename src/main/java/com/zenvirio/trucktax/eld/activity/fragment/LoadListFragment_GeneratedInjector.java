/*
 * Declares the hook that injects dependencies into a LoadListFragment.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

public interface LoadListFragment_GeneratedInjector {
  void injectLoadListFragment(LoadListFragment loadListFragment);
}
