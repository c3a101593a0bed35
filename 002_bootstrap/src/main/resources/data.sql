insert into permission (id, name) values (1, 'ROLE_CONSULT_USER');
insert into permission (id, name) values (2, 'ROLE_CREATE_USER');
insert into permission (id, name) values (3, 'ROLE_UPDATE_USER');

insert into role_group (id, name) values (1, 'Administradores');
insert into role_group_permissions (role_group_id, permissions_id) values (1, 1);
insert into role_group_permissions (role_group_id, permissions_id) values (1, 2);
insert into role_group_permissions (role_group_id, permissions_id) values (1, 3);

-- password: admin-password
insert into android_token (id, token) values (1, 'admin-android-token');
insert into final_user (id, name, user_name, password, active, android_token_id)
  values (1, 'Administrador', 'admin@example.com', '$2a$10$IH1R8aUBpfJKzKpta3p4E.xYTBNnxu0k22.t6l/giMKKKwYuAZEVy', true, 1);
insert into final_user_groups (final_user_id, groups_id) values (1, 1);
