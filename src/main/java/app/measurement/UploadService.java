package app.measurement;

public class UploadService {
}
