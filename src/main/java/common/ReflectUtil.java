package common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {

    /**
     * The value of the field declared by owner on target, or null when it cannot be read.
     */
    public static Object getFieldValue(Object target, Class<?> owner, String name) {
        try {
            // getDeclaredField searches only owner, not its superclasses, so owner must be the
            // class that declares the field.
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Calls the public no-argument method of the target.
     */
    public static Object invoke(Object target, String methodName) throws ReflectiveOperationException {
        // Public methods only, inherited ones included. Exceptions thrown by the method itself
        // arrive wrapped in InvocationTargetException.
        Method method = target.getClass().getMethod(methodName);
        return method.invoke(target);
    }

    /**
     * Calls the public static method of clazz that takes one argument of paramType.
     */
    public static Object invokeStatic(Class<?> clazz, String methodName, Class<?> paramType, Object arg)
            throws ReflectiveOperationException {
        Method method = clazz.getMethod(methodName, paramType);
        return method.invoke(null, arg);
    }
}
