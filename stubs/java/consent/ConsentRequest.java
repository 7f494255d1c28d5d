// Stand-in for UMP's consent request parameters, made from a ConsentRequestBuilder.
package consent;

public class ConsentRequest {
    public final boolean underAge;

    public ConsentRequest(ConsentRequestBuilder builder) { underAge = builder.underAge; }
}
