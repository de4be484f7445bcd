package app.annotation;

// インターフェース
public interface Provider<T> {

    // T 型を返す
    T get();

}
