package in.kaka.teacher.views.holder;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;

/**
 * On success, tells the holder's listener to remove the row at the stored index.
 */
class DeleteStudentCallback extends BaseResponseHandler<BaseInfo> {

    final StudentViewHolder owner;
    /**
     * Despite its name, this field holds the adapter position passed in by the holder, not a
     * student id.
     */
    final int studentId;

    DeleteStudentCallback(StudentViewHolder owner, Class<BaseInfo> modelClass,
                          int studentId) {
        super(modelClass);
        this.owner = owner;
        this.studentId = studentId;
    }

    @Override
    public void onSuccess(BaseInfo response) {
        // Runs only on success, so a failed delete leaves the row in the list.
        owner.getListener().removeItem(studentId);
    }
}
