/*
 * Merges the app's own generated mapper into the mapper the data-binding runtime loads, so the
 * app's layouts resolve through it.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenvirio.trucktax.eld.DataBinderMapperImpl());
  }
}
