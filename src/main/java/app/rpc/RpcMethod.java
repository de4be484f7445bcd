package app.rpc;

import io.grpc.n1_2;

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
    n1_2.d_2 methodType();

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
