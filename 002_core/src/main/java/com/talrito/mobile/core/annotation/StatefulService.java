/*
 * Declares a type-level annotation, kept at runtime so reflection can read it, that ties a
 * stateful service class to the factory class meant to build it.
 */
package com.talrito.mobile.core.annotation;

import com.talrito.mobile.core.microkernel.api.IStatefulServiceFactory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 此注解标记的类是一个持有状态的服务。
 * 此注解里面必须有一个{@link IStatefulServiceFactory}元素, 
 * 这个元素的值是此service的factory. 
 * 
 *  see Also {@link com.talrito.mobile.core.microkernel.api.IStatefulService} {@link IStatefulServiceFactory}
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface StatefulService {
	/**
	 * No default is given, so every use of the annotation must name a factory class.
	 */
	Class<? extends IStatefulServiceFactory> factoryClass();
}
