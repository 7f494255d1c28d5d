/* Stand-in for the BASS audio library libbass.so: the activity only loads it; nothing calls it
 * from Java, so it is an empty library of that name. */
