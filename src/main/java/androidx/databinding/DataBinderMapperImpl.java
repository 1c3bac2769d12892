/*
 * When constructed, adds the app module's generated binding mapper to data binding's merged
 * lookup.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.a3733.gamebox.DataBinderMapperImpl());
    }
}
