// Stand-in for Play services' o0.b: the options a client is made with.
package o0;

public interface b {}
