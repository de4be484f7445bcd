/*
 * Two priority levels, IMPORTANT and ADDITIONAL, each exposing a fixed string code.
 */
package app.common.priority;

public enum PriorityLevel {
  IMPORTANT("0"),
  ADDITIONAL("1");

  private final String code;

  PriorityLevel(String code) {
    this.code = code;
  }

  public final String getCode() {
    return this.code;
  }
}
