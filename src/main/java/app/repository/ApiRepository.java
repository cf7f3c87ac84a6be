package app.repository;

/** The shared repository the FAQ screen creates on first use. */
public class ApiRepository {
    public static ApiRepository instance = null;

    public ApiRepository() {
    }
}
