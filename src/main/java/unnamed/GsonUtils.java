/*
 * Wraps Gson to parse JSON and to serialize an object with every field named sign left out, which
 * is the form signed for requests. Each call builds a new Gson instance.
 */
package unnamed;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public class GsonUtils {

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        return new Gson().fromJson(json, classOfT);
    }
    // 创建一个ExclusionStrategy来排除名为"sign"的字段
    public static class SignFieldExclusionStrategy implements ExclusionStrategy {
        /**
         * Skipping is by field name alone, so a field called sign inside any nested object is
         * dropped too, not only on the top-level object.
         */
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // 如果字段名等于"sign"，则返回true表示跳过该字段
            return "sign".equals(f.getName());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // 不跳过任何类
            return false;
        }
    }

    public static String toJsonExcludingSign(Object object) throws JsonSyntaxException {
        // 使用Gson构建器，并应用我们的ExclusionStrategy
        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new SignFieldExclusionStrategy())
                .create();

        // 将对象序列化为JSON字符串
        return gson.toJson(object);
    }
}
