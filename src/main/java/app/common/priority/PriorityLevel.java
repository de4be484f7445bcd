package app.common.priority;

public enum PriorityLevel {
  IMPORTANT("0"),
  ADDITIONAL("1");

  private final String code;

  PriorityLevel(String str) {
    this.code = str;
  }

  public final String getCode() {
    return this.code;
  }
}
