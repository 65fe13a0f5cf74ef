/*
 * Holds the suspended state of GooglePay.querySkuDetails: invokeSuspend stores the resumed value
 * in result, sets the sign bit of label, and calls querySkuDetails again with this object and null
 * for its other two arguments.
 */
package app.billing;

@f.q.j.a.e_2(
    c = "com.meldetra.aiboxing.google.GooglePay",
    f = "GooglePay.kt",
    l = {71},
    m = "querySkuDetails"
)
public final class QuerySkuDetailsContinuation extends f.q.j.a.c_2 {
  public Object stateA;
  public Object stateB;
  public Object result;
  public int label;
  public final GooglePay googlePay;

  public QuerySkuDetailsContinuation(GooglePay googlePay,
      f.q.d_2<? super QuerySkuDetailsContinuation> continuation) {
    super((f.q.d_2) continuation);
    this.googlePay = googlePay;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return GooglePay.querySkuDetails(googlePay, null, null, this);
  }
}
