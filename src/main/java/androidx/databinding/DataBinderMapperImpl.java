/*
 * Builds the app's single binding mapper: the constructor registers the mapper of each module that
 * has data-bound layouts, and the merged parent asks each of them in turn for a layout until one
 * returns a binding.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name; data binding's compiler would write it. It merges the
 * mappers of the app and of the libraries whose layouts the app shows.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
        addMapper(new com.valtaza.print.lib.DataBinderMapperImpl());
        addMapper(new stark.common.basic.DataBinderMapperImpl());
        addMapper(new com.valtaza.usersysui.lib.DataBinderMapperImpl());
        addMapper(new com.valtaza.camera.kit.DataBinderMapperImpl());
        addMapper(new com.valtaza.translator.DataBinderMapperImpl());
    }
}
