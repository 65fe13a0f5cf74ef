/*
 * Holds the suspended state of GooglePay.queryPurchasesHistory between its suspension points:
 * invokeSuspend stores the resumed value in result, sets the sign bit of label, and calls
 * queryPurchasesHistory again with this object so the call can continue.
 */
package app.billing;

@f.q.j.a.e_2(
    c = "com.meldetra.aiboxing.google.GooglePay",
    f = "GooglePay.kt",
    l = {119, 125},
    m = "queryPurchasesHistory"
)
public final class QueryPurchasesHistoryContinuation extends f.q.j.a.c_2 {
  public Object stateA;
  public Object result;
  public int label;
  public final GooglePay googlePay;

  public QueryPurchasesHistoryContinuation(GooglePay googlePay,
      f.q.d_2<? super QueryPurchasesHistoryContinuation> continuation) {
    super((f.q.d_2) continuation);
    this.googlePay = googlePay;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return GooglePay.queryPurchasesHistory(googlePay, this);
  }
}
