/*
 * Abstract interceptor that lets subclasses act on each record before an insert or insertOverride
 * call goes on to the database. intercept sorts each call by method name, then by whether the
 * first argument is a ConvenientDatabaseSchema or a record Class, then by whether the second is
 * null, a single Recordable or a list, and routes it to one of eight protected overloads. Each
 * overload runs preInsert on the record, or on every list element, and then calls
 * invocation.proceed(), so the hook finishes before the wrapped call starts.
 */
package org.lannenix.database.convenient.interceptor;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.lannenix.core.interceptor.Intercepts;
import org.lannenix.core.interceptor.Invocation;
import org.lannenix.core.interceptor.Signature;
import org.lannenix.core.record.Recordable;
import org.lannenix.database.convenient.ConvenientDatabase;
import org.lannenix.database.convenient.ConvenientDatabaseSchema;
import org.lannenix.database.convenient.ConvenientRecordable;
import org.lannenix.database.convenient.generic.GenericConvenientDatabase;
import org.lannenix.lang.Nullable;

/**
 * {@linkplain ConvenientDatabase}记录新增插件
 * @see ConvenientDatabase
 * 
 *
 */
@Intercepts({
    // The eight signatures pair insert and insertOverride with schema-based ConvenientDatabase
    // forms and Class-based GenericConvenientDatabase forms, each taking one record or a List;
    // intercept below only routes these two method names.
    @Signature(type = ConvenientDatabase.class , method = "insert" , args = {ConvenientDatabaseSchema.class,Recordable.class} ),
    @Signature(type = ConvenientDatabase.class , method = "insert" , args = {ConvenientDatabaseSchema.class,List.class} ),
    @Signature(type = ConvenientDatabase.class , method = "insertOverride" , args = {ConvenientDatabaseSchema.class,Recordable.class} ),
    @Signature(type = ConvenientDatabase.class , method = "insertOverride" , args = {ConvenientDatabaseSchema.class,List.class} ),
    @Signature(type = GenericConvenientDatabase.class , method = "insert" , args = {Class.class,ConvenientRecordable.class} ),
    @Signature(type = GenericConvenientDatabase.class , method = "insert" , args = {Class.class,List.class} ),
    @Signature(type = GenericConvenientDatabase.class , method = "insertOverride" , args = {Class.class,ConvenientRecordable.class} ),
    @Signature(type = GenericConvenientDatabase.class , method = "insertOverride" , args = {Class.class,List.class} ),
})
public abstract class ConvenientRecordInsertInterceptor implements ConvenientDatabaseInterceptor {
    
    
    // Dispatch needs runtime type checks because the Invocation only exposes untyped args, and the
    // casts that follow them are unchecked, hence the suppression.
    @SuppressWarnings("unchecked")
    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        String methodName = invocation.getMethodName();
        Object[] args = invocation.getArgs();
        int argLength = invocation.getArgLength();
        if("insert".equals(methodName)) {
            // Only the insert branch checks the argument count; a count other than 2 raises
            // UnsupportedOperationException instead of proceeding.
            if(2 == argLength) {
                Object target = args[0];
                Object record = args[1];
                // A schema object as first argument selects the ConvenientDatabase form; anything
                // else is taken to be a record Class.
                if(ConvenientDatabaseSchema.class.isAssignableFrom(target.getClass())) {
                    // A null record can't be type-tested, so it is sent to the single-record
                    // overload, whose preInsert then receives null.
                    if(null == record) {
                        return insert(invocation,  (ConvenientDatabaseSchema)target, (Recordable)null);
                    }
                    
                    // Anything that is not a Recordable is assumed to be a List of records.
                    if(Recordable.class.isAssignableFrom(record.getClass())) {
                        return insert(invocation,  (ConvenientDatabaseSchema)target, (Recordable)record);
                    }else {
                        return insert(invocation,  (ConvenientDatabaseSchema)target, (List<Recordable>)record);
                    }
                }else {
                    if(null == record) {
                        return insert(invocation,  (Class<ConvenientRecordable>)target, (ConvenientRecordable)null);
                    }
                    
                    // Example: insert(SomeRecord.class, arrayList) has a Class target and an
                    // ArrayList record, so it fails the Recordable test and lands in the list
                    // overload, which runs preInsert on each element.
                    if(Recordable.class.isAssignableFrom(record.getClass())) {
                        return insert(invocation,  (Class<ConvenientRecordable>)target, (ConvenientRecordable)record);
                    }else {
                        return insert(invocation,  (Class<ConvenientRecordable>)target, (List<ConvenientRecordable>)record);
                    }
                }
            }else {
                throw new UnsupportedOperationException("保存方法的参数数量不匹配，需要【2】个参数，实际【"+argLength+"】个参数");
            }
        }else if("insertOverride".equals(methodName)) {
            // This branch mirrors the insert branch above but reads args[0] and args[1] without
            // checking the argument count.
            Object target = args[0];
            Object record = args[1];
            if(ConvenientDatabaseSchema.class.isAssignableFrom(target.getClass())) {
                if(null == record) {
                    return insertOverride(invocation,  (ConvenientDatabaseSchema)target, (Recordable)null);
                }
                
                if(Recordable.class.isAssignableFrom(record.getClass())) {
                    return insertOverride(invocation,  (ConvenientDatabaseSchema)target, (Recordable)record);
                }else {
                    return insertOverride(invocation,  (ConvenientDatabaseSchema)target, (List<Recordable>)record);
                }
            }else {
                if(null == record) {
                    return insertOverride(invocation,  (Class<ConvenientRecordable>)target, (ConvenientRecordable)null);
                }
                
                if(Recordable.class.isAssignableFrom(record.getClass())) {
                    return insertOverride(invocation,  (Class<ConvenientRecordable>)target, (ConvenientRecordable)record);
                }else {
                    return insertOverride(invocation,  (Class<ConvenientRecordable>)target, (List<ConvenientRecordable>)record);
                }
            }
        }else {
            // A method name outside insert and insertOverride is refused instead of being passed
            // through.
            throw new UnsupportedOperationException("未知的保存方法(" + methodName + ")");
        }
    }
    
    // Each of these overloads can be overridden to act on the schema or record class as well; by
    // default they ignore it, run preInsert and return whatever the intercepted call returns.
    protected Object insert(Invocation invocation, ConvenientDatabaseSchema databaseSchema,  @Nullable Recordable record) throws Throwable {
        preInsert(invocation, record);
        return invocation.proceed();
    }
    
    
    protected Object insert(Invocation invocation, ConvenientDatabaseSchema databaseSchema, List<Recordable> recordList) throws Throwable {
        preInsert(invocation, recordList);
        return invocation.proceed();
    }
    
    protected Object insertOverride(Invocation invocation, ConvenientDatabaseSchema databaseSchema, Recordable record) throws Throwable {
        preInsert(invocation, record);
        return invocation.proceed();
    }
    
    protected Object insertOverride(Invocation invocation, ConvenientDatabaseSchema databaseSchema, List<Recordable> recordList) throws Throwable {
        preInsert(invocation, recordList);
        return invocation.proceed();
    }
    
    protected Object insert(Invocation invocation, Class<ConvenientRecordable> recordClass,   ConvenientRecordable record) throws Throwable {
        preInsert(invocation, record);
        return invocation.proceed();
    }
    
    protected Object insert(Invocation invocation, Class<ConvenientRecordable> recordClass,  List<ConvenientRecordable> recordList) throws Throwable {
        preInsert(invocation, recordList);
        return invocation.proceed();
    }
    
    protected Object insertOverride(Invocation invocation, Class<ConvenientRecordable> recordClass, ConvenientRecordable record) throws Throwable {
        preInsert(invocation, record);
        return invocation.proceed();
    }
    
    protected Object insertOverride(Invocation invocation, Class<ConvenientRecordable> recordClass, List<ConvenientRecordable> recordList) throws Throwable {
        preInsert(invocation, recordList);
        return invocation.proceed();
    }
    
    
    // A null or empty list is skipped, so no hook runs, but the caller still proceeds with the
    // insert.
    protected void preInsert(Invocation invocation, List<? extends Recordable> recordList) throws Throwable {
        if(CollectionUtils.isNotEmpty(recordList)) {
            for(Recordable record : recordList) {
                preInsert(invocation, record);
            }
        }
    }

    // No-op hook; subclasses override it to fill in or adjust a record, and it may receive null
    // when the call passed a null record.
    protected void preInsert(Invocation invocation, Recordable record) throws Throwable {
    }
}
