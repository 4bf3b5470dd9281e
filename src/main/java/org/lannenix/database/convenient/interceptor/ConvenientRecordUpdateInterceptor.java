/*
 * Abstract interceptor that runs a preUpdate hook on the record of an intercepted update call and
 * then lets the call proceed. intercept needs exactly three arguments. It picks one of four
 * protected overloads from the first argument, a schema or a record Class, and, for the Class
 * form, from the runtime type of the third argument: a matcher, a key array or a single key.
 */
package org.lannenix.database.convenient.interceptor;

import org.lannenix.core.interceptor.Intercepts;
import org.lannenix.core.interceptor.Invocation;
import org.lannenix.core.interceptor.Signature;
import org.lannenix.core.matcher.ObjectMatcher;
import org.lannenix.core.record.Recordable;
import org.lannenix.database.convenient.ConvenientDatabase;
import org.lannenix.database.convenient.ConvenientDatabaseSchema;
import org.lannenix.database.convenient.ConvenientRecordable;
import org.lannenix.database.convenient.generic.GenericConvenientDatabase;
import org.lannenix.lang.Nullable;

/**
 * {@linkplain ConvenientDatabase}记录更新插件
 * @see ConvenientDatabase
 * 
 *
 */
@Intercepts({
    // One schema-based signature takes a matcher condition; three Class-based ones take a single
    // key, a key array or a matcher.
    @Signature(type = ConvenientDatabase.class , method = "update" , args = {ConvenientDatabaseSchema.class,Recordable.class,ObjectMatcher.class} ),
    @Signature(type = GenericConvenientDatabase.class , method = "update" , args = {Class.class,ConvenientRecordable.class, Object.class} ),
    @Signature(type = GenericConvenientDatabase.class , method = "update" , args = {Class.class,ConvenientRecordable.class, Object[].class} ),
    @Signature(type = GenericConvenientDatabase.class , method = "update" , args = {Class.class,ConvenientRecordable.class, ObjectMatcher.class} ),
})
public abstract class ConvenientRecordUpdateInterceptor implements ConvenientDatabaseInterceptor {
    
    
    @SuppressWarnings("unchecked")
    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object[] args = invocation.getArgs();
        int argLength = invocation.getArgLength();
        // Any other argument count raises UnsupportedOperationException before preUpdate runs.
        if(3 == argLength) {
            Object target = args[0];
            Object record = args[1];
            Object condition = args[2];
            // On the schema path the third argument is cast to a matcher without a check, since
            // only one schema signature is listed.
            if(ConvenientDatabaseSchema.class.isAssignableFrom(target.getClass())) {
                return update(invocation,  (ConvenientDatabaseSchema)target, (Recordable)record, (ObjectMatcher<Recordable>)condition);
            }else{
                // A null condition goes to the matcher overload; for example,
                // update(SomeRecord.class, rec, (Object) null) also lands there, since null
                // carries no type.
                if(null == condition || ObjectMatcher.class.isAssignableFrom(condition.getClass())) {
                    return update(invocation,  (Class<ConvenientRecordable>)target, (ConvenientRecordable)record, (ObjectMatcher<ConvenientRecordable>)condition);
                }else if(Object[].class.isAssignableFrom(condition.getClass())) {
                    return update(invocation,  (Class<ConvenientRecordable>)target, (ConvenientRecordable)record, (Object[])condition);
                }else {
                    // Anything else, such as a String or Long, is passed on as a single primary
                    // key.
                    return update(invocation,  (Class<ConvenientRecordable>)target, (ConvenientRecordable)record, condition);
                }
            }
            
        }else {
            throw new UnsupportedOperationException("保存方法的参数数量不匹配，需要【3】个参数，实际【"+argLength+"】个参数");
        }
    }
    
    // These overloads ignore the condition by default; overriding one lets a subclass also inspect
    // the key or matcher.
    protected Object update(Invocation invocation, ConvenientDatabaseSchema databaseSchema, Recordable record, @Nullable ObjectMatcher<Recordable> condition) throws Throwable {
        preUpdate(invocation, record);
        return invocation.proceed();
    }
    
    protected Object update(Invocation invocation, Class<ConvenientRecordable> recordClass, ConvenientRecordable record, Object uuid) throws Throwable {
        preUpdate(invocation, record);
        return invocation.proceed();
    }
    
    protected Object update(Invocation invocation, Class<ConvenientRecordable> recordClass, ConvenientRecordable record, Object[] uuids) throws Throwable {
        preUpdate(invocation, record);
        return invocation.proceed();
    }
    
    protected Object update(Invocation invocation, Class<ConvenientRecordable> recordClass, ConvenientRecordable record, ObjectMatcher<ConvenientRecordable> condition) throws Throwable {
        preUpdate(invocation, record);
        return invocation.proceed();
    }

    // No-op hook, called once per update with the record only and never once per matched row.
    protected void preUpdate(Invocation invocation, Recordable record) throws Throwable {
    }
    

}
