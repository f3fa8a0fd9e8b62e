/*
 * Marks a service interface method with the keys of the converters used for its response and
 * request bodies. It is retained at runtime, so the keys can be read by reflection from the
 * method.
 */
package com.vs.android.vs_common.network.retrofit.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 作用在interface的方法上，标记数据将通过哪种数据转换器转化
 *
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiConverter {

    /**
     * Has no default, so every use of the annotation must name a response converter.
     */
    String responseConverter();

    /**
     * 默认空，对于get请求，通常没有requestBody，所以不会用到，post上来通常具有requestBody,请保持于responseConverter一致
     */
    String requestConverter() default "";
}
