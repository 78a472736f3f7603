package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Read by reflection on methods; the defaults are the posting thread, not sticky, priority 0.
 */
@Target(ElementType.METHOD) // 目标是 方法, 只能注释方法
@Retention(RetentionPolicy.RUNTIME) // 利用反射, 动态加载注解实例, 因此在运行时使用, 保留注解
@Documented // 保留在Javadoc说明
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.POSTING; // 线程类型
    boolean sticky() default false;  // 是否是粘性事件
    int priority() default 0; // 事件优先级
}
