package app.rpc;

import io.grpc.MethodDescriptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RPCのメソッド
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface RpcMethod {
    /**
     * サービスとメソッド名
     *
     * @return String
     */
    String fullMethodName();

    /**
     * メソッドタイプ
     *
     * @return メソッドタイプ
     */
    MethodDescriptor.MethodType methodType();

    /**
     * リクエスト
     *
     * @return リクエストの型
     */
    Class<?> requestType();

    /**
     * レスポンス
     *
     * @return レスポンスの型
     */
    Class<?> responseType();
}
