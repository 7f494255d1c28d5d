// Stand-in for UMP's consent request parameters, made from a ConsentRequestBuilder.
package consent;

public class ConsentRequest {
    public ConsentRequest(ConsentRequestBuilder builder) { }
}
